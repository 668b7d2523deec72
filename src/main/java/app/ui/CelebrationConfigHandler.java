/*
 * Per-type access to celebration settings: every query and update except saveParams takes an
 * integer celebration type. It covers reading template, sticker, exit-strategy and poster data,
 * checks for whether a template or target matches, is enabled, ready or pending, and writing or
 * clearing a type's configuration.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.celebration.CelebrationExitStrategy;
import com.ss.android.ugc.aweme.story.celebration.CelebrationParam;
import com.ss.android.ugc.aweme.story.celebration.CelebrationPosterInfo;
import com.ss.android.ugc.aweme.story.celebration.CelebrationStickerInfo;
import com.ss.android.ugc.aweme.story.celebration.CelebrationTemplateConfig;

import java.util.List;

public interface CelebrationConfigHandler {
    CelebrationTemplateConfig getTemplateConfig(int type);

    CelebrationStickerInfo getStickerInfo(int type);

    CelebrationExitStrategy getExitStrategy(int type);

    CelebrationPosterInfo getPosterInfo(int type);

    boolean matchesCelebration(int type, Integer templateId);

    boolean isCelebrationEnabled(int type);

    boolean isPosterReady(int type, int materialState, boolean validate);

    void updateConfig(int type, CelebrationTemplateConfig config, CelebrationExitStrategy strategy);

    /**
     * Takes a whole batch of parameters and, unlike the other members, is not keyed by a
     * celebration type.
     */
    void saveParams(List<CelebrationParam> params);

    void clearConfig(int type);

    boolean isSameCelebration(int type, int targetId);

    boolean isCelebrationPending(int type, int targetId);
}
