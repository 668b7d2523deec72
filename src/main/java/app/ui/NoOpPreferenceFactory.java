/*
 * Creates a new PreferenceStore7 for each namespace. checkMigration returns false, the default
 * flag is null and release does nothing.
 */
package app.ui;

public final class NoOpPreferenceFactory implements PreferenceFactory {

    @Override
    public KeyValueStore16 createStore(String namespace) {
        return new PreferenceStore7(namespace);
    }

    @Override
    public Boolean checkMigration(String namespace, MigrationConfig migrationConfig) {
        return false;
    }

    @Override
    public Boolean getDefaultFlag() {
        return null;
    }

    @Override
    public void release() {
    }
}
