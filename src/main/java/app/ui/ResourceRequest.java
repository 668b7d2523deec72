/*
 * Names a resource and its RequestKind; the handler field stays null until it is assigned.
 */
package app.ui;

public final class ResourceRequest {
  public RequestHandler handler;

  public final String name;
  public final RequestKind kind;

  public ResourceRequest(String name, RequestKind kind) {
    this.name = name;
    this.kind = kind;
  }
}
