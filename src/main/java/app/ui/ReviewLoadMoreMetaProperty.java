/*
 * Property reference singleton reading currentSelectedTagLoadMoreMeta from a
 * SearchProsConsTabState and returning it as Object; the receiver must be that state type or the
 * cast throws.
 */
package app.ui;

public final class ReviewLoadMoreMetaProperty extends PropertyReference3 {
	public static final ReviewLoadMoreMetaProperty INSTANCE = new ReviewLoadMoreMetaProperty();

	@Override
	public final Object get(Object receiver) {
		return ((SearchProsConsTabState) receiver).currentSelectedTagLoadMoreMeta;
	}

	public ReviewLoadMoreMetaProperty() {
		super(
				SearchProsConsTabState.class,
				"currentSelectedTagLoadMoreMeta",
				"getCurrentSelectedTagLoadMoreMeta()Lcom/ss/android/ugc/aweme/search/pages/result/topsearch/reviewaggregation/vm/LoadMoreMeta;", 0
		);
	}
}
