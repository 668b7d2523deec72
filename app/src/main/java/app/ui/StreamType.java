/*
 * Enum of the two stream kinds, each holding its lowercase string value.
 */
package app.ui;

public enum  StreamType {
  VOD("vod"),
  LIVE("live");

  public final String value;

  public String getValue() {
    return this.value;
  }


  StreamType(String value) {
    this.value = value;
  }
}
