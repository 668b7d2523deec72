/*
 * Loads message definitions from JSON whose top-level object maps message names to field objects,
 * and serves them by name through get. The constructor works in two passes: it parses every
 * message with MessageFieldParser, then links fields that refer to other messages. Linking waits
 * until all messages exist, so a field may name a message defined later in the file. Any parse
 * problem surfaces as an exception from the constructor.
 */
package app.ui;

import kotlin.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;

public final class MessageRegistry implements DefinitionLookup {
    public static final RegistryHelper HELPER = new RegistryHelper();
    public final HashMap<String, ParsedMessage> messages;

    public MessageRegistry(BufferedReader reader, boolean skipUnknownFields) {
        new JsonParser();
        // getAsJsonObject throws if the top-level JSON value is not an object.
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        Object parsed;
        try {
            HashMap<String, ParsedMessage> parsedMessages = new HashMap<>();
            parsed = parsedMessages;
            // The first bad entry ends the loop through an exception, so no partial registry is
            // kept.
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                String messageName = entry.getKey();
                JsonElement messageElement = entry.getValue();
                if (messageElement instanceof JsonObject) {
                    JsonObject messageObj = messageElement.getAsJsonObject();
                    if (messageObj != null) {
                        Object result = MessageFieldParser.parseFields(messageObj, messageName, skipUnknownFields);
                        Throwable exception = Result2.exceptionOrNull_impl(result);
                        if (exception != null) {
                            // Rewraps the failure with the message name prepended and keeps the
                            // original as the cause.
                            throw new IllegalArgumentException(
                                    StringBuilderPool.build(StringBuilderPool.obtain()
                                            .append("Failed to parse message '")
                                            .append(messageName)
                                            .append("': ").append(exception.getMessage())), exception);
                        }
                        parsedMessages.put(messageName, (ParsedMessage) result);
                        continue;
                    }
                }
                // Reached for any entry that is not a JSON object, such as an array, a string or
                // JsonNull.
                StringBuilder builder = StringBuilderPool.obtain()
                        .append("Top-level entry '").append(messageName)
                        .append("' is not a JSON object: ");
                String elementText;
                if (messageElement == null || (elementText = messageElement.toString()) == null) {
                    elementText = "null";
                }
                throw new IllegalStateException(StringBuilderPool.build(builder.append(elementText)));
            }
            Result2.constructor_impl(parsed);
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
            Result2.constructor_impl(parsed);
        }
        // Rethrows the caught exception unchanged, so callers see the exceptions raised above as
        // they are.
        ResultKt.throwOnFailure(parsed);
        this.messages = (HashMap) parsed;

        // Resolve message type references
        for (ParsedMessage message : messages.values()) {
            for (int i = 0, size = message.fieldsByTag.size(); i < size; i++) {
                FieldInfo field = message.fieldsByTag.valueAt(i);
                // Only type 20 (message) and type 21 (map) fields need links. Fields of any other
                // type code are left untouched.
                switch (field.type) {
                    case 20: // Message field
                        if (field.messageName != null) {
                            // An unknown name here throws straight out of the constructor. A null
                            // messageName simply leaves messageType null.
                            ParsedMessage fieldMessage = messages.get(field.messageName);
                            if (fieldMessage == null) {
                                throw new IllegalStateException(
                                        StringBuilderPool.build(StringBuilderPool.obtain()
                                                .append("message '").append(field.messageName)
                                                .append("' not found for field '").append(field.name)
                                                .append('\'')).toString()
                                );
                            }
                            field.messageType = fieldMessage;
                        }
                        break;
                    case 21: // Map field
                        // A map field without mapInfo is rejected, because linking needs its key
                        // and value descriptors.
                        if (field.mapInfo == null) {
                            throw new IllegalStateException(
                                    StringBuilderPool.build(StringBuilderPool.obtain()
                                            .append("mapInfo is null for field '").append(field.name)
                                            .append('\'')).toString()
                            );
                        }
                        FieldInfo keyInfo = field.mapInfo.getFirst();
                        FieldInfo valueInfo = field.mapInfo.getSecond();

                        // Unlike type 20, an unknown key or value message name is not an error:
                        // messages.get returns null and messageType stays null.
                        if (keyInfo.messageName != null) {
                            keyInfo.messageType = messages.get(keyInfo.messageName);
                        }
                        if (valueInfo.messageName != null) {
                            valueInfo.messageType = messages.get(valueInfo.messageName);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public ParsedMessage get(String messageName) {
        return this.messages.get(messageName);
    }
}
