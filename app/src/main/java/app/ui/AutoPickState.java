/*
 * Declares an empty abstract base that the ready and insufficient-asset states extend.
 */
package app.ui;

public abstract class AutoPickState {

}
