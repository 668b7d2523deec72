/*
 * List contract that adds page id, tag, type and source strings.
 */
package app.ui;

public interface AwemeListContract<S, ITEM extends DiffItem2> extends ExtendedListContract<S, ITEM> {
   String getPageId();

   String getPageTag();

   String getPageType();

   String getPageSource();
}
