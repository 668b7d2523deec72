/*
 * One shared BaseStub instance, created through the no-argument base constructor when the class
 * loads.
 */
package app.ui;

public final class SingletonStub extends BaseStub {
    public static final SingletonStub INSTANCE = new SingletonStub();
}
