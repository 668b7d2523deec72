/*
 * Contract for rendering placeholders embedded in message text. An implementation declares which
 * span keys and render keys it handles and supplies the placeholder text for a source. It creates
 * a placeholder marker for a given key, view, ability and index, binds a source to a message with
 * its locate info and sender flag, builds an assem factory for a created placeholder, and measures
 * a span's size.
 */
package app.ui;

import android.text.Spanned;
import android.util.Size;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface PlaceholderRenderer2 {
    Set<String> getSpanKeys();
    Set<String> getRenderKeys();

    String getPlaceholderText(TakoPlaceholderSource source);
    LiveMessageMarker createPlaceholder(TakoPlaceholderSource source, String key, View view, TakoCardAbility ability, int index);
    void bindPlaceholder(TakoPlaceholderSource source, TakoPlaceholderSourceLocateInfo locateInfo, Message message, boolean isFromUser);
    Function0<ReusedUIAssem<?>> createAssemFactory(LiveMessageMarker placeholder);
    Size measureSpan(MarkdownSpanRenderable adapter, View view, Spanned scanner, boolean group);
}
