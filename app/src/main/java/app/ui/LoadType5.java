/*
 * Tells the feed repository whether a request was a refresh or a load-more.
 */
package app.ui;

public enum LoadType5 {
     REFRESH,
          LOAD_MORE}
