/*
 * Pairs a draft effect type with a changeable selection flag and optional draft or mobile effect
 * data, either possibly null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect

data class DraftEffectSelection(val type: DraftEffectType, var isSelected: Boolean,
                                         val draftEffect: UploadableDraftEffect?,
                                         val mobileEffect: UploadableMobileEffect?)
