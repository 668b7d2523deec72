/*
 * Exposes one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public  final class DefaultInstanceHolder13  {

    public static final DefaultInstanceHolder13 INSTANCE = new DefaultInstanceHolder13();


}
