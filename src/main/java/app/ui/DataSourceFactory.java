/*
 * Abstract factory whose subclasses return a DataSource8 for the given key and value types.
 */
package app.ui;

public abstract class DataSourceFactory<Key, Value> {
     public abstract DataSource8<Key, Value> createDataSource();}
