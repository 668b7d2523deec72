/*
 * Empty interface that FailedResult7 implements, giving result states one shared type.
 */
package app.ui;

public interface ResultState8 {
}
