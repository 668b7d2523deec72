/*
 * Serializer for PanelInfoResponseV2, with a four-element descriptor: data, message, status_code
 * and data_type. deserialize loops over the element indices reported by the decoder and decodes
 * each into a local. It tracks the elements it has seen in a bit mask and passes the mask and the
 * values to the PanelInfoResponseV2 constructor. serialize wraps the model's
 * write$Self$ckresource_model_release call in beginStructure and endStructure.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;
import com.ss.ugc.effectplatform.model.stream.PanelInfoResponseV2;

@StrategyMarker
public final class PanelInfoResponseV2Serializer implements GeneratedSerializer {

  public static final PanelInfoResponseV2Serializer INSTANCE;
  public static final SerialDescriptor descriptor;

  static {
    final PanelInfoResponseV2Serializer panelInfoResponseV2Serializer = new PanelInfoResponseV2Serializer();
    INSTANCE = panelInfoResponseV2Serializer;

    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ss.ugc.effectplatform.model.stream.PanelInfoResponseV2", panelInfoResponseV2Serializer, 4);
    pluginGeneratedSerialDescriptor.addElement("data", true);
    pluginGeneratedSerialDescriptor.addElement("message", true);
    pluginGeneratedSerialDescriptor.addElement("status_code", true);
    pluginGeneratedSerialDescriptor.addElement("data_type", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public DescriptorProvider<?>[] childSerializers() {
    // Index order matters here. data and message are nullable, status_code is a plain int and
    // data_type a non-null string, matching the decode calls below.
    return new DescriptorProvider[] {SerializerUtil.nullable(PanelInfoModel.$serializer.INSTANCE), SerializerUtil.nullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, StringSerializer.INSTANCE};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    PanelInfoModel data = null;
    // bit mask of the elements that were read
    int seenMask = 0;
    // These locals start at 0 and null. An element missing from the input reaches the constructor
    // with that starting value and a clear bit in the mask.
    int statusCode = 0;
    String message = null;
    String dataType = null;
    while (true) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      // -1 marks the end of the structure
      if (index == -1) {
        break;
      }
      switch (index) {
        case 0:
          data = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, PanelInfoModel.$serializer.INSTANCE, data);
          seenMask |= 1;
          break;
        case 1:
          message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
          seenMask |= 2;
          break;
        // The int and the string at indices 2 and 3 use primitive decode calls. data and message
        // use the nullable path, which can yield null.
        case 2:
          statusCode = compositeDecoder.decodeIntElement(serialDescriptor, 2);
          seenMask |= 4;
          break;
        case 3:
          dataType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
          // With every element present the mask is 1 | 2 | 4 | 8 = 15. A response carrying only
          // status_code gives 4.
          seenMask |= 8;
          break;
        default:
          // Any index above 3 is rejected with UnknownFieldException.
          throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    return new PanelInfoResponseV2(seenMask, data, message, statusCode, dataType, null);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    final PanelInfoResponseV2 panelInfoResponseV2 = (PanelInfoResponseV2) value;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    PanelInfoResponseV2.write$Self$ckresource_model_release(panelInfoResponseV2, compositeEncoder, serialDescriptor);
    compositeEncoder.endStructure();
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public DescriptorProvider[] typeParametersSerializers() {
    return EmptySerializers.INSTANCE;
  }
}
