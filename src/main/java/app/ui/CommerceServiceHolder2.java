/*
 * Holds one shared CommerceServiceImpl2, created when this class is loaded.
 */
package app.ui;

public final class CommerceServiceHolder2 {

    public static final CommerceServiceImpl2 service = new CommerceServiceImpl2();

}
