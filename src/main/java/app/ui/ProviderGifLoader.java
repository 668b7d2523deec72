/*
 * Transformer typed on ProviderEffect, String and Unit, with no members of its own.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Unit;

public interface ProviderGifLoader extends Transformer<ProviderEffect, String, Unit> {
}
