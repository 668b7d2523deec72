/*
 * Card configuration that supplies a predicate over items and an identifier string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public interface CardConfig3 {
    Function1<Aweme, Boolean> getFilter();

    String getIdentifier();
}
