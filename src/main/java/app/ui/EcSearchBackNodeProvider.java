/*
 * Contract for building an e-commerce search back node, handling search payloads and switching
 * visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.backstrace.EcSearchBackNode;

public interface EcSearchBackNodeProvider {
    EcSearchBackNode createNode(boolean enabled, SugPageHost sugPageHost);

    boolean handlePayload(SearchPayload searchPayload);

    void setVisible(boolean visible);
}
