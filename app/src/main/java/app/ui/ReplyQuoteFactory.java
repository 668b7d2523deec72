/*
 * Kotlin function-reference object named getReplyQuote with arity 2. Its invoke casts the
 * arguments to a Context and a List, builds layout params from the list through ViewFactory3, and
 * returns the view ViewFactory3 creates for the ehu id.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReplyQuoteFactory extends FunctionReferenceImpl implements Function2 {

    public static final ReplyQuoteFactory INSTANCE;

    static {
        INSTANCE = new ReplyQuoteFactory();
    }

    public ReplyQuoteFactory() {
        super(2, ViewFactory3.class, "getReplyQuote",
                "getReplyQuote(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ViewFactory3.createView((Context) obj, com.ss.android.ugc.tiktok.lite.R.id.ehu, ViewFactory3.createLayoutParams((List) obj2));
    }
}
