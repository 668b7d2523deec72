/*
 * Interface with one method that supplies a money platform string.
 */
package app.ui;

public interface IapMoneyPlatformProvider {
    String getMoneyPlatform();
}
