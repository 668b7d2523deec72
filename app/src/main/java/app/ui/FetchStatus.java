/*
 * Three stages of a fetch: started, succeeded or failed.
 */
package app.ui;

public enum FetchStatus {
      START,
      SUCCESS,
      FAIL}
