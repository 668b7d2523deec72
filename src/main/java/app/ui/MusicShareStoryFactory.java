/*
 * Derives the colour set for a music share-story card from a bitmap and picks one of two card
 * styles from an integer setting. Each style first extracts a background primary and secondary
 * colour, then a separately tuned audio colour, and falls back to fixed colours when extraction
 * finds none. The black style uses the audio colour for both line trim and sticker accent and
 * leaves the card colour null. The other style derives a card colour from the background hue and
 * keeps the line trim white.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData;
import com.ss.android.ugc.aweme.social.sharestory.BlackMusicCardParam;
import com.ss.android.ugc.aweme.social.sharestory.NonBlackMusicCardParam;

public final class MusicShareStoryFactory {
    public static final int MUSIC_CARD_STYLE_NON_BLACK = 0;
    private static final int MUSIC_CARD_STYLE_BLACK = 1;

    public static MusicShareStoryData createStoryData(Bitmap bitmap) {
        // Only the value 1 selects the black style; 0 and any other integer take the else branch.
        int style = SettingsManager2.getPrimaryProvider().getIntValue(31744, MUSIC_CARD_STYLE_BLACK, "music_share_story_music_card_style", true);

        // The white line trim survives unless the black style finds an audio colour. The non-black
        // style never changes it.
        Integer lineTrimColor = Color.WHITE;
        int bgTrimDefaultColor = Color.BLACK;

        Integer bgPrimaryColor;
        Integer bgSecondaryColor;
        // Stays null in the black style, so only the non-black style supplies a card colour.
        Integer musicCardPrimaryColor = null;
        Integer stickerAccentColor;

        if (style == MUSIC_CARD_STYLE_BLACK) {
            BlackMusicCardParam param = new BlackMusicCardParam(8.0f, 0.0f, 0.12f, 0.3f, 0.6f, 8.0f, 0.85f, 50.0f, 0.0f, 0.1f, 0.8f, 1.0f);
            // the same extractor is reconfigured for the audio colour below
            MainColorConfig2 bgConfig = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null));
            bgConfig.setChromaWeight(param.getBgTolerance());
            bgConfig.setBlendParams(param.getBgChromaMin(), param.getBgChromaMax(), param.getBgLMin(), param.getBgLMax(), 0.0f);
            bgConfig.setLightnessBias(param.getBgLAddition());
            bgPrimaryColor = bgConfig.getPrimaryColor();
            // A null colour means the extractor found none, and the black fallback keeps the
            // result non-null.
            if (bgPrimaryColor == null) {
                bgPrimaryColor = bgTrimDefaultColor;
            }
            bgSecondaryColor = bgConfig.getSecondaryColor();
            if (bgSecondaryColor == null) {
                bgSecondaryColor = bgTrimDefaultColor;
            }
            // The same config object is reused here, so the background colours must be read before
            // these settings are replaced.
            bgConfig.setChromaWeight(param.getAudioTolerance());
            bgConfig.setBlendParams(param.getAudioChromaMin(), param.getAudioChromaMax(), param.getAudioLMin(), param.getAudioLMax(), 0.0f);
            Integer audioPrimaryColor = bgConfig.getPrimaryColor();
            if (audioPrimaryColor != null) {
                lineTrimColor = audioPrimaryColor;
            }
            // Sticker accent equals line trim, so both hold the audio colour or both stay white.
            stickerAccentColor = lineTrimColor;
        } else {
            NonBlackMusicCardParam param = new NonBlackMusicCardParam(8.0f, 0.0f, 0.12f, 0.3f, 0.6f, 8.0f, 0.3f, 50.0f, 0.0f, 0.1f, 0.8f, 1.0f);
            MainColorConfig2 bgConfig = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null));
            bgConfig.setChromaWeight(param.getBgTolerance());
            bgConfig.setBlendParams(param.getBgChromaMin(), param.getBgChromaMax(), param.getBgLMin(), param.getBgLMax(), 0.0f);
            bgConfig.setLightnessBias(param.getBgLAddition());
            Integer bgPrimary = bgConfig.getPrimaryColor();
            bgPrimaryColor = bgPrimary != null ? bgPrimary : bgTrimDefaultColor;
            Integer bgSecondary = bgConfig.getSecondaryColor();
            bgSecondaryColor = bgSecondary != null ? bgSecondary : bgTrimDefaultColor;
            float[] hsvColor = new float[3];
            // Example: if the background fell back to black, colorToHSV gives hue 0, saturation 0
            // and value 0, so the card becomes a neutral grey with brightness getCardL. A
            // saturated red keeps its hue and saturation and changes only its brightness.
            Color.colorToHSV(bgPrimaryColor, hsvColor);
            musicCardPrimaryColor = Color.HSVToColor(new float[]{hsvColor[0], hsvColor[1], param.getCardL()});
            // This separate config keeps the audio settings away from the background extraction,
            // and setLightnessBias is never called on it.
            MainColorConfig2 audioConfig = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null));
            audioConfig.setChromaWeight(param.getAudioTolerance());
            audioConfig.setBlendParams(param.getAudioChromaMin(), param.getAudioChromaMax(), param.getAudioLMin(), param.getAudioLMax(), 0.0f);
            stickerAccentColor = audioConfig.getPrimaryColor();
            // The card colour used as the fallback here is never null, because HSVToColor returns
            // a primitive int.
            if (stickerAccentColor == null) {
                stickerAccentColor = musicCardPrimaryColor;
            }
        }

        // Only the third to seventh arguments carry colours; every other slot is null.
        return new MusicShareStoryData(
                null,
                null,
                bgPrimaryColor,
                bgSecondaryColor,
                musicCardPrimaryColor,
                lineTrimColor,
                stickerAccentColor,
                null,
                null,
                null,
                null,
                null
        );
    }
}
