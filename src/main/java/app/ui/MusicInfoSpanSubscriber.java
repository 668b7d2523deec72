/*
 * Builds the styled music line and emits it once through onNext, between trace markers. The text
 * is the title, followed by " - " and the author when StringUtils10.isNotEmpty(author) holds. The
 * title's range gets a typeface span and a foreground colour span.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.live.effect.music.LiveMusicDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringSearchKt;

public final class MusicInfoSpanSubscriber<T> implements ObservableSource {
    public final String author;
    public final String title;
    public final LiveMusicDialog dialog;

    public MusicInfoSpanSubscriber(String author, String title, LiveMusicDialog dialog) {
        this.author = author;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        TraceLogger.begin("LiveMusicDialog@ab7.updateMusicInfo$1");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String musicInfo = title;
        
        if (StringUtils10.isNotEmpty(author)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(musicInfo);
            sb.append(" - ");
            sb.append(author);
            musicInfo = StringBuilderUtils.build(sb);
        }
        ssb.append(musicInfo);

        String content = title;
        
        // The range is styled only when both the combined text and the title are non-empty.
        if (!TextUtils.isEmpty(musicInfo) && !TextUtils.isEmpty(content) && content != null) {
            // Case-sensitive search from index 0; since the text begins with the title, a
            // non-empty title is found at 0, so "Song - Band" styles the range 0 to 4.
            Integer start = StringSearchKt.indexOf(musicInfo, content, 0, false, 6);
            if (start != null && start.intValue() != -1) {
                TextStyleHelper.applyTypefaceSpan(ssb, start, start.intValue() + content.length(), 33, 400);
                
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        DisplayUtils3.getColorResource(R.color.bc));
                
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end
                    // is not coloured; if setting the colour span fails, the error is ignored and
                    // the text is still emitted.
                    ssb.setSpan(colorSpan, start.intValue(), start.intValue() + content.length(), 33);
                } catch (Throwable e) {
                    // Ignore
                }
            }
        }

        emitter.onNext(ssb);
        TraceLogger.end("LiveMusicDialog@ab7.updateMusicInfo$1");
    }
}
