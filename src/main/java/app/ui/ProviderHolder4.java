/*
 * Interface constant capturing LocalTestHelper.instance when the interface initializes.
 */
package app.ui;

public interface ProviderHolder4 {
    LocalTestHelper createdSource = LocalTestHelper.instance;
}
