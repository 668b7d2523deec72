/*
 * Immutable pair of room id and token. The constructor takes roomId before token.
 */
package app.ui;

public final class ForwardRoomConfig {

	public final String token;
    public final String roomId;
    
    public ForwardRoomConfig(String roomId, String token) {
    	super();
        this.roomId = roomId;
        this.token = token;
    }
}
