/*
 * One-argument function object (arity 1 passed to Lambda) that returns param.getEnterFrom()
 * unchanged; a null param throws NullPointerException.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Maps AnchorParams5 to its enter from string.
 */
public final class AnchorParamsSelector1 extends Lambda<String> implements Function1<AnchorParams5, String> {

    public AnchorParamsSelector1() {
        super(1);
    }

    @Override
    public String invoke(AnchorParams5 param) {
        return param.getEnterFrom();
    }
}
