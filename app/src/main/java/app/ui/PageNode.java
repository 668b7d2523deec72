/*
 * A page in a chain: its weakly held host, its page info and its previous node.
 */
package app.ui;

import java.lang.ref.WeakReference;

public interface PageNode {
    WeakReference<?> getHost();

    PageInfo7 getPageInfo();

    PageNode getPrev();
}
