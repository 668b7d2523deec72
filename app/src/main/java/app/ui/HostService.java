package app.ui;

/** A service that the host app provides to the live UI kit (see LiveResourceHost). */
public interface HostService {
}
