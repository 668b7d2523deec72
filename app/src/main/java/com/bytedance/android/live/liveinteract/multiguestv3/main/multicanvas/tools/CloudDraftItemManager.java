package com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools;

import java.util.List;

/**
 * The multi-guest canvas's cloud drafts. A draft's config file holds its key and the text labels
 * that its sticker tracks carry, each with its centre, turn, colour, text, z-order, font and scale.
 */
public final class CloudDraftItemManager {
    public static final CloudDraftItemManager INSTANCE = new CloudDraftItemManager();

    private CloudDraftItemManager() {
    }

    /** A draft's config: its key and its labels. */
    public static final class CloudDraftConfig {
        public final String key;
        public final List<Label> labels;

        public CloudDraftConfig(String key, List<Label> labels) {
            this.key = key;
            this.labels = labels;
        }
    }

    /** One text label of a draft, as its sticker slot placed it. */
    public static final class Label {
        public final float centerX;
        public final float centerY;
        public final float rotation;
        public final int color;
        public final String text;
        public final int zOrder;
        public final String font;
        public final float scale;

        public Label(float centerX, float centerY, float rotation, int color, String text, int zOrder, String font, float scale) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.rotation = rotation;
            this.color = color;
            this.text = text;
            this.zOrder = zOrder;
            this.font = font;
            this.scale = scale;
        }
    }
}
