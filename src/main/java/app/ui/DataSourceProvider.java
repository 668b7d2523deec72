/*
 * Exposes two getters: a DataSource and an InvitePermissions value.
 */
package app.ui;

public interface DataSourceProvider {

    DataSource getDataSource();
    InvitePermissions getInvitePermissions();

}
