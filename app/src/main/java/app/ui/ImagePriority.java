package app.ui;

/** The priority of an image request, lowest first. */
public enum ImagePriority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
