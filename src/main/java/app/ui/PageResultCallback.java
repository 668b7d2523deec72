/*
 * Callback for a later page of a paged load, given as its key and an untyped list.
 */
package app.ui;

import java.util.List;

public abstract class PageResultCallback<Key, Value> {
      public abstract void onResult(Object key, List data);}
