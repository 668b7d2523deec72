/*
 * Event type created with the name "hot_search_keyword".
 */
package app.ui;

public final class HotSearchKeywordEvent2 extends SugEventBase<HotSearchKeywordEvent2> {
    public HotSearchKeywordEvent2() {
        super("hot_search_keyword");
    }
}
