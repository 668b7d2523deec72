/*
 * Holds comment helpers: text gravity by layout direction, image models to structs, an audio model
 * rebuilt from a stored audio struct, a rounded float sum, and a comma-separated wave string
 * parsed into floats. toAudioModel relies on parseWave for the wave. For null input each helper
 * returns null, zero or an empty list, or does nothing, rather than throwing.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.CmtAudioStruct;
import com.ss.android.ugc.aweme.comment.model.CommentAudioModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class CommentUtils2 {

    public static final void applyTextGravity(AppCompatTextView textView) {
        int i;
        if (textView != null) {
            if (RtlUtils6.isRtl(textView.getContext())) {
                // 5 and 3 are Android's Gravity.RIGHT and Gravity.LEFT, so RTL text aligns right.
                i = 5;
            } else {
                i = 3;
            }
            textView.setGravity(i);
        }
    }

    public static final List<CommentImageStruct> toImageStructs(List<CommentImageModel> models) {
        if (models == null) {
            return null;
        }
        ArrayList<CommentImageStruct> result = new ArrayList<>(CollectionUtils2.sizeHint(models, 10));
        for (CommentImageModel model : models) {
            CommentImageStruct struct = new CommentImageStruct();
            struct.setOriginUrl(model);
            struct.setCropUrl(model);
            String uri = model.getUri();
            // Progress is 100 when the model's uri is non-empty and 0 when it is null or empty.
            struct.setProgress(uri != null && uri.length() != 0 ? 100 : 0);
            struct.setSource(model.getSource());
            struct.setWidth(model.getWidth());
            struct.setHeight(model.getHeight());
            result.add(struct);
        }
        return result;
    }

    public static final AudioCommentModel toAudioModel(CmtAudioStruct struct) {
        if (struct == null) {
            return null;
        }
        List<Float> wave = parseWave(struct.getWave());
        // The audio model is parsed from the JSON content only when absent, and stored back on the
        // struct, which changes the caller's object. A parse failure is logged and leaves it null.
        if (struct.getAudioModel() == null) {
            try {
                CommentAudioModel audioModel = (CommentAudioModel) GsonHelper2.fromJsonString(struct.getContent(), CommentAudioModel.class);
                struct.setAudioModel(audioModel);
            } catch (Exception exception) {
                ViewUtils5.logException(exception);
            }
        }
        String localPath = struct.getLocalPath();
        // A null path becomes empty, and a null duration becomes 0.
        if (localPath == null) {
            localPath = "";
        }
        Long durationMs = struct.getDurationMillis();
        long duration = durationMs != null ? durationMs.longValue() : 0L;
        return new AudioCommentModel(localPath, duration, wave, null, 0L, null, struct.getVid(), struct.getContent(), struct.getAudioModel(), 56, null);
    }

    public static final float toRoundedFloat(List<Float> nums) {
        // Rounds the sum away from zero to four decimals: 0.12341 becomes 0.1235 and -0.12341
        // becomes -0.1235. A null list yields 0.
        return new BigDecimal(nums != null ? FloatListUtils.sum(nums) : 0.0).setScale(4, RoundingMode.UP).floatValue();
    }

    public static final List<Float> parseWave(String wave) {
        List<Float> result = null;
        if (wave != null) {
            try {
                List dataList = a0.LJJLI(wave, new String[]{","}, 0, 6);
                if (dataList != null) {
                    result = new ArrayList<>();
                    for (String value : (List<String>) dataList) {
                        Float parsedValue = FloatLoader.parseFloat(value);
                        // Entries for which FloatLoader returns null are dropped, while the rest
                        // keep their order.
                        if (parsedValue != null) {
                            result.add(parsedValue);
                        }
                    }
                }
            } catch (Exception exception) {
                // Any exception discards values already parsed, so the caller gets an empty list
                // rather than a partial one.
                result = null;
            }
        }
        if (result == null) {
            // Null input and failures return the shared empty list, so callers never receive null.
            return EmptyImmutableList.INSTANCE;
        }
        return result;
    }

}
