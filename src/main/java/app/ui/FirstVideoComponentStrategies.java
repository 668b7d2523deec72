/*
 * Builds a fresh list of ComponentStrategy entries on each invoke: five fixed entries, then
 * entries that depend on a feature switch and on bits of InfoSetEssentialFlags. Each entry pairs a
 * name with a TaskPriority type and a PlayStateEnum mode, followed by null and two false values.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FirstVideoComponentStrategies extends LambdaBase implements Function0 {
    public FirstVideoComponentStrategies() { super(0); }
    @Override
    public final Object invoke() {
        ArrayList<ComponentStrategy> list = new ArrayList<>();
        list.add(new ComponentStrategy(
                "login_follow",
                TaskPriority.NORMAL_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "search_launch",
                TaskPriority.NORMAL_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "inbox_enter_mob_event_by_push",
                TaskPriority.NORMAL_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "search_widget",
                TaskPriority.NORMAL_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        // Of the fixed entries, only the paging-duration entry uses HIGH_PRIORITY; the four above
        // it use NORMAL_PRIORITY.
        list.add(new ComponentStrategy(
                "viewpager_paging_duration_component",
                TaskPriority.HIGH_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        // The chat entry is added only while the switch is on, and it uses START_UP_END instead of
        // FIRST_VIDEO_SHOW.
        if ((Boolean) FeatureSwitch.enabled.getValue()) {
            list.add(new ComponentStrategy(
                    "right_container_chat_gpt",
                    TaskPriority.NORMAL_PRIORITY.getType(),
                    PlayStateEnum.START_UP_END.getMode(),
                    null, false, false
            ));
        }
        // Bit 1 enables the banner and bit 2 chooses its mode: flags 3 give SECOND_VIDEO_HAS_LEFT,
        // flags 1 give FIRST_VIDEO_HAS_LEFT, and flags 2 alone add no banner.
        if ((InfoSetEssentialFlags.getFlags() & 1) == 1) {
            int mode = (InfoSetEssentialFlags.getFlags() & 2) == 2
                    ? PlayStateEnum.SECOND_VIDEO_HAS_LEFT.getMode()
                    : PlayStateEnum.FIRST_VIDEO_HAS_LEFT.getMode();
            list.add(new ComponentStrategy(
                    "bottom_banner",
                    TaskPriority.HIGH_PRIORITY.getType(),
                    mode, null, false, false
            ));
        }
        // The button follows the same scheme with bits 4 and 8: flags 12 give
        // SECOND_VIDEO_HAS_LEFT and flags 4 give FIRST_VIDEO_HAS_LEFT. Flags 5 add both the banner
        // and the button, each in FIRST_VIDEO_HAS_LEFT.
        if ((InfoSetEssentialFlags.getFlags() & 4) == 4) {
            int mode = (InfoSetEssentialFlags.getFlags() & 8) == 8
                    ? PlayStateEnum.SECOND_VIDEO_HAS_LEFT.getMode()
                    : PlayStateEnum.FIRST_VIDEO_HAS_LEFT.getMode();
            list.add(new ComponentStrategy(
                    "bottom_button",
                    TaskPriority.HIGH_PRIORITY.getType(),
                    mode, null, false, false
            ));
        }
        return list;
    }
}
