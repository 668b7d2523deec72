/*
 * Subclass of MemoryFeatureInfo that adds no fields or methods of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo;

public final class ChatMemoryFeatureInfo extends MemoryFeatureInfo {}
