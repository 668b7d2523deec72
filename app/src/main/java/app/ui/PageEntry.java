/*
 * Pairs a page id and callback with a random UUID fixed at construction.
 */
package app.ui;

import java.util.UUID;

public final class PageEntry{
   public String pageId;
   public StellarPageCallback callback;
   public final String uuid = UUID.randomUUID().toString();
}
