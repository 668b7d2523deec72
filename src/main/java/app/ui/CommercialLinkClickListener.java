/*
 * Single-method callback receiving a LinkUnderLineSpan, the spanned text and an untyped parameter
 * map.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.common.ui.markdown.style.LinkUnderLineSpan;

import java.util.Map;

public interface CommercialLinkClickListener {
   void onLinkClicked(LinkUnderLineSpan span, CharSequence text, Map params);
}
