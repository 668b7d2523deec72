package app.ui;

/** The skeleton layout of a chat message's cell, which the message's view data carries. */
public class SkeletonLayoutData {
}
