package app.ui;

/** The information that a frame of a live stream carries in its SEI data. */
public class SeiFrameInfo {
}
