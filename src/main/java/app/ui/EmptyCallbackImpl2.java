/*
 * Empty implementation of the callback interface, adding no members.
 */
package app.ui;

public final class EmptyCallbackImpl2 implements JsBridgeCallbackImpl2 {}
