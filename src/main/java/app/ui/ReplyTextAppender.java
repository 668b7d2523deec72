/*
 * Two-argument Kotlin function object that takes a TextBuilder3 and a Context. It appends a
 * formatted string resource built from the first text, then a space separator and the second text,
 * and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplyTextAppender extends LambdaBase implements Function2 {
    public final String firstText;
    public final String secondText;
    
    public ReplyTextAppender(String firstText, String secondText) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    
    @Override
    public final Object invoke(Object builder, Object context) {
        TextBuilder3 textBuilder = (TextBuilder3) builder;
        Context ctx = (Context) context;
        // A null first text is formatted as an empty string, and a null second text is handled the
        // same way below.
        textBuilder.append(ctx.getString(R.string.erj, new Object[]{
            firstText != null ? firstText : ""
        }));
        textBuilder.appendSeparator(" ");
        textBuilder.append(secondText != null ? secondText : "");
        return Unit.INSTANCE;
    }
}
