/*
 * Holds a fixed list built from eight singleton factories, each used as a function from a
 * SocialMediaPickerViewModel to an EntranceDescriptor. The list is created once, when the class
 * initialises.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PickerTabs {
    public static final List<Function1<SocialMediaPickerViewModel, EntranceDescriptor>> pickerTabFactories = ListUtils16.of(new Callback33[]{CameraEntrance.INSTANCE, TextOrThoughtEntranceMapper.INSTANCE, OnThisDayEntranceFunction.INSTANCE, RevealStoryEntranceFunction.INSTANCE, DraftEntranceFunction.INSTANCE, AiLiveEntrance.INSTANCE, StoryArchiveEntranceFactory.INSTANCE, AbRollEntranceFunction.INSTANCE});
}
