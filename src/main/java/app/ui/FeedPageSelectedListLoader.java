package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FeedPageSelectedListLoader extends Lambda implements Function0<Set<String>> {

    public FeedPageSelectedListLoader() {
        super(0);
    }

    /**
     * Reads the page-selected experiment string through the holder's lazy value and splits it on
     * commas into a set.
     */
    @Override
    public Set<String> invoke() {
        Object split;
        try {
            String raw = (String) FeedPageSelectedListHolder.pageSelectedListLazy.getValue();
            String[] delimiters = new String[]{","};
            split = StringsKt.LJJLI(raw, delimiters, 0, 6);
            ResultHolder.constructor_impl(split);
        } catch (Throwable throwable) {
            split = new ResultFailure(throwable);
            ResultHolder.constructor_impl(split);
        }

        // A failure while reading or splitting turns into the shared empty list, so the result is
        // an empty set rather than a thrown error.
        Iterable<String> iterable = (Iterable<String>) (ResultHolder.isFailure_impl(split) ? null : split);
        if (iterable == null) {
            iterable = EmptyItemList.INSTANCE;
        }
        return CollectionUtils.toSet(iterable);
    }
}
