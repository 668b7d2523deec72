/*
 * Builds the static review_tab review_list_response event with a null third argument, carrying the
 * ReviewListParams sorting and is_success keys.
 */
package app.ui;

/**
 * 评论区相关的统计事件
 */
public final class ReviewListResponseEvent extends EventBase2 {
    public static final EventDefinition2 reviewListResponseEvent =
            EventBase2.create("review_tab", "review_list_response", null, new EventParam5[]{
                    new ReviewListResponseEvent().withParams(new EventParam5[]{
                            ReviewListParams.sorting, ReviewListParams.isSuccess
                    })});
}
