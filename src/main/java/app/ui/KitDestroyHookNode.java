/*
 * Base for destroy hooks that can also link to a next KitDestroyHook in a chain.
 */
package app.ui;

public abstract class KitDestroyHookNode extends KitLinkedNodeBase<KitDestroyHook> implements KitDestroyHook { }
