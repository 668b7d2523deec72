/*
 * Decides whether the "add to story" guide on the music detail page should show, keeping its state
 * in the Keva repo "mdp_guide_to_story". Until "sure_show_or_not" is stored as true, the guide
 * shows while the "dont_click_to_story" count stays at or below the config's disableThreshold, or
 * always when that threshold is negative. After that, the stored "show_anim" decides. Music clicks
 * log a popup event and can lock the guide on. scheduleCallbacks posts the stored show and hide
 * callbacks after the configured duration, and runAndReset runs one of them and clears both.
 */
package app.ui;

import Y.ARunnableS64S0300000_24;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicStoryGuide {
    public boolean guideShown;
    public boolean guideAnimating;
    public final Keva guideRepo;
    /**
     * Gates scheduleCallbacks: with this false, nothing is posted even when both callbacks are
     * set.
     */
    public boolean callbacksScheduled;
    public Function0<Unit> hideCallback;
    /**
     * Written on every enabled scheduleCallbacks call, even when no callback is posted.
     */
    public long lastScheduledTime;
    public final StoryGuideLogger logger;
    public Function0<Unit> showCallback;
    /**
     * Gates click logging in onMusicClicked; MusicShareAnimListener clears it when the share panel
     * moves.
     */
    public boolean storyClicked;

    public MusicStoryGuide() {
        this.guideRepo = Keva.getRepo("mdp_guide_to_story");
        this.logger = new StoryGuideLogger();
    }

    /**
     * Style 1 makes runAndReset invoke its second function instead of its first.
     */
    public static boolean isStyleOne() {
        return MusicStoryConfigHolder.getConfig().style == 1;
    }

    /**
     * Logs "add_to_story_music_pop" only when storyClicked is set, sending a null music_id when
     * there is no music. With a non-negative threshold and a count not above it, it stores
     * show_anim and sure_show_or_not as true, so shouldShowGuide keeps returning true. For
     * example, threshold 3 with count 2 locks the guide on, while threshold -1 stores nothing.
     */
    public final void onMusicClicked(Music music, String str) {
        if (!isGuideEnabled()) {
            return;
        }
        if (this.storyClicked) {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putSanitized("enter_from", "single_song");
            Object obj = null;
            if (music != null) {
                obj = Long.valueOf(music.getId());
            }
            paramsBuilder.putObject(obj, "music_id");
            paramsBuilder.putSanitized("type", "click");
            paramsBuilder.putInt(music != null && music.isPgc() ? 1 : 0, "is_pgc");
            paramsBuilder.putSanitized("click_region", str);
            EventLogger13.trackEventAll("add_to_story_music_pop", paramsBuilder.params);
        }
        if (MusicStoryConfigHolder.getConfig().disableThreshold < 0) {
            return;
        }
        if (this.guideRepo.getInt("dont_click_to_story", 0) > MusicStoryConfigHolder.getConfig().disableThreshold) {
            return;
        }
        KevaValues.setValue(this.guideRepo, Boolean.TRUE, "show_anim");
        this.guideRepo.storeBoolean("sure_show_or_not", true);
    }

    public final boolean isGuideEnabled() {
        if (MusicStoryConfigHolder.getConfig().enable) {
            return shouldShowGuide();
        }
        return false;
    }

    /**
     * With no stored decision, a count above a non-negative threshold stores show_anim false and
     * sure_show_or_not true. For example, threshold 2 with count 3 returns false now and on every
     * later call.
     */
    public final boolean shouldShowGuide() {
        if (this.guideRepo.getBoolean("sure_show_or_not", false)) {
            return this.guideRepo.getBoolean("show_anim", false);
        }
        if (MusicStoryConfigHolder.getConfig().disableThreshold < 0 || this.guideRepo.getInt("dont_click_to_story", 0) <= MusicStoryConfigHolder.getConfig().disableThreshold) {
            return true;
        }
        this.guideRepo.storeBoolean("show_anim", false);
        this.guideRepo.storeBoolean("sure_show_or_not", true);
        return false;
    }

    /**
     * A callback is posted only when callbacksScheduled is true and both callbacks are non-null,
     * with the config duration as the delay. The runnable receives both callbacks and this guide.
     */
    public final void scheduleCallbacks() {
        if (!isGuideEnabled()) {
            return;
        }
        this.lastScheduledTime = System.currentTimeMillis();
        if (this.callbacksScheduled) {
            Function0<Unit> function0 = this.showCallback;
            if (function0 == null) {
                return;
            }
            Function0<Unit> function02 = this.hideCallback;
            if (function02 == null) {
                return;
            }
            MainThreadRunner2.postDelayed(MusicStoryConfigHolder.getConfig().duration, new ARunnableS64S0300000_24(function0, this, function02, 9));
        }
    }

    /**
     * After running one function, both callbacks and callbacksScheduled are cleared, so
     * scheduleCallbacks posts nothing until they are set again.
     */
    public final void runAndReset(Function0<Unit> function0, Function0<Unit> function02) {
        if (!isStyleOne()) {
            function0.invoke();
        } else {
            function02.invoke();
        }
        this.showCallback = null;
        this.hideCallback = null;
        this.callbacksScheduled = false;
    }
}
