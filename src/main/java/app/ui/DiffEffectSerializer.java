/*
 * Serializer for DiffEffect, built on a shared descriptor with three elements: diff_url, base_url
 * and extra. deserialize decodes elements in whatever order the decoder reports their indices. It
 * records which ones appeared in a bit mask and hands the mask and the values to the DiffEffect
 * constructor. serialize leaves field writing to DiffEffect.write$Self, called between
 * beginStructure and endStructure. The static initializer creates INSTANCE and passes it to the
 * descriptor as its owner.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.ugc.effectplatform.model.DiffEffect;

@StrategyMarker
public final class DiffEffectSerializer implements GeneratedSerializer {

  public static final DiffEffectSerializer INSTANCE;
  public static final SerialDescriptor descriptor;

  static {
    final DiffEffectSerializer serializer = new DiffEffectSerializer();
    INSTANCE = serializer;

    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ss.ugc.effectplatform.model.DiffEffect", serializer, 3);
    pluginGeneratedSerialDescriptor.addElement("diff_url", true);
    pluginGeneratedSerialDescriptor.addElement("base_url", true);
    pluginGeneratedSerialDescriptor.addElement("extra", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public DescriptorProvider<?>[] childSerializers() {
    // Entries follow the descriptor indices: two UrlModel serializers for indices 0 and 1, then a
    // nullable string serializer for extra at index 2.
    return new DescriptorProvider[] {UrlModel.$serializer.INSTANCE, UrlModel.$serializer.INSTANCE, SerializerUtil.nullable(StringSerializer.INSTANCE)};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    UrlModel diffUrl = null;
    // bit mask of the elements that were read
    int seenMask = 0;
    UrlModel baseUrl = null;
    String extra = null;
    while (true) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      // -1 marks the end of the structure
      if (index == -1) {
        break;
      }
      // Each case sets its own bit. Reading only base_url and extra leaves the mask at 2 | 4 = 6,
      // so the mask passed on shows diff_url was never read.
      switch (index) {
        case 0:
          diffUrl = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, UrlModel.$serializer.INSTANCE, diffUrl);
          seenMask |= 1;
          break;
        case 1:
          baseUrl = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UrlModel.$serializer.INSTANCE, baseUrl);
          seenMask |= 2;
          break;
        case 2:
          extra = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, extra);
          seenMask |= 4;
          break;
        // An index outside 0 to 2 fails with UnknownFieldException rather than being skipped.
        default:
          throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    return new DiffEffect(seenMask, diffUrl, baseUrl, extra, null);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    final DiffEffect diffEffect = (DiffEffect) value;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    DiffEffect.write$Self(diffEffect, compositeEncoder, serialDescriptor);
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
