/*
 * A no-argument function that returns a new StateViewModel on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreC2 extends LambdaBase implements Function0<Object> { public NewStoreC2() { super(0); } @Override public Object invoke() { return new StateViewModel<>(); } }
