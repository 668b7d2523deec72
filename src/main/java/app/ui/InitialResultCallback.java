/*
 * Callback for the first page of a paged load, given as a key and an untyped list.
 */
package app.ui;

import java.util.List;

public abstract class InitialResultCallback<Key, Value> {
      public abstract void onResult(Object key, List data);}
