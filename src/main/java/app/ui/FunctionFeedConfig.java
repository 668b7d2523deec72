/*
 * A feed item spec whose first argument is 0, using the default predicate and wrapping the binder
 * factory in ItemMapperImpl. The one-argument constructor also uses the default view creator.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class FunctionFeedConfig extends FeedItemSpec {

    public FunctionFeedConfig(Function1 binderFactory) {
        this(FeedSections.defaultViewCreator, binderFactory);
    }

    public FunctionFeedConfig(Function1<? super CellRequestParams, ? extends View> viewCreator, Function1 binderFactory) {
        super(0, FeedSections.defaultPredicate, viewCreator, new ItemMapperImpl(binderFactory));
    }
}
