/*
 * Interface whose only member, createdSource, is implicitly public static final and zero.
 */
package app.ui;

public interface ConstantInterface02 {
   int createdSource = 0;
}
