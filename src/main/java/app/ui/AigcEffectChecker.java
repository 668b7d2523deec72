/*
 * Function that takes a VideoPublishEditModel and returns Boolean.TRUE when any effect point's
 * extra JSON carries a true is_aigc_content flag. It walks the effect list in order, parses and
 * logs each non-empty extra, and stops at the first match. Checked exceptions such as JSON parse
 * errors escape unchanged through rethrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AigcEffectChecker extends LambdaBase implements Function1 {

    public AigcEffectChecker() {
        // Arity 1: the function takes a single argument.
        super(1);
    }

    @Override
    public Object invoke(Object model) {
        boolean found = false;
        try {
            List list = ((VideoPublishEditModel) model).getEffectList();
            
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object point = iterator.next();
                String extra = ((EffectPointModel) point).getExtra();
                // Null or empty extras are skipped without parsing, so they never count as AIGC
                // content.
                if (extra != null && extra.length() != 0) {
                    JSONObject json = new JSONObject(((EffectPointModel) point).getExtra());
                    StringBuilder sb = StringBuilderUtils.newBuilder()
                                       .append("AIGCManager -> editEffectHaveAIGC -> extra = ")
                                       .append(json);
                    ToolsLog.debug(StringBuilderUtils.build(sb));
                    // optBoolean gives false when the key is missing, so a point only matches when
                    // the flag is present and true.
                    if (json.optBoolean("is_aigc_content")) {
                        found = true;
                        break;
                    }

                }
            }
            // False when the list is empty or no point matched.
            return Boolean.valueOf(found);
        } catch (Throwable thrown) {
            // Any throwable, including a malformed-JSON exception or a failed cast, leaves the
            // method as is, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
