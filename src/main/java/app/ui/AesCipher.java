/*
 * Decrypts AES in CBC mode over 32-bit big-endian words, then strips padding. cryptBlocks builds
 * an AesKey schedule and packs the data and a 16-byte IV with bytesToWords. For each 4-word block
 * it saves the stored words for chaining, decrypts them with the key's inverse tables and round
 * keys, and XORs in the previous block. It then unpacks the words to bytes and removes padding
 * according to the PaddingMode.
 */
package app.ui;

public final class AesCipher {
   /**
    * Packs each run of four bytes into one int with the first byte highest, so 01 02 03 04 becomes
    * 0x01020304. Because length / 4 truncates, 1 to 3 trailing bytes are dropped, and an empty
    * array gives no words.
    */
   public static int[] bytesToWords(byte[] byteArray) {
      int index = 0;
      int[] words = new int[byteArray.length / 4];

      for(int byteIndex = 0; byteIndex < words.length; ++byteIndex) {
         // The & 255 masks undo Java's signed bytes; without them a byte such as 0x80 would
         // sign-extend and set every higher bit.
         words[byteIndex] = (byteArray[index++] & 255) << 24 | (byteArray[index++] & 255) << 16 | (byteArray[index++] & 255) << 8 | (byteArray[index++] & 255) << 0;
      }

      return words;
   }

   // CBC decryption; the second and fourth word of every block are stored swapped
   public static byte[] cryptBlocks(byte[] data, byte[] aesKey, byte[] iv, PaddingMode mode) {
      // The key schedule is rebuilt on every call; only its decryption words and round count are
      // used below.
      AesKey key = new AesKey(aesKey);
      int[] cipherText = bytesToWords(data);
      int wordCount = cipherText.length;
      // The IV is zero-filled to exactly 16 bytes: a null IV stays all zeros, a shorter one is
      // padded with zeros, and a longer one is cut to its first 16 bytes.
      byte[] ivWords = new byte[16];
      if (iv != null) {
         int ivSize = iv.length;
         int copyLen = ivSize < 16 ? ivSize : 16;
         System.arraycopy(iv, 0, ivWords, 0, copyLen);
      }

      int[] ivInts = bytesToWords(ivWords);
      // prev0..prev3 carry the previous ciphertext block for CBC chaining and start as the IV.
      int prev0 = ivInts[0];
      int prev1 = ivInts[1];
      int prev2 = ivInts[2];
      int prev3 = ivInts[3];
      IntProgression progression = MathUtils.step(MathUtils.until(0, wordCount), 4);
      int blockIndex = progression.first;
      int lastIndex = progression.last;
      int step = progression.step;
      // The loop runs only when the progression is non-empty, so empty data skips decryption.
      if (step > 0 ? blockIndex <= lastIndex : step < 0 && lastIndex <= blockIndex) {
         while(true) {
            // The stored block is saved before it is overwritten, because these unswapped words
            // become the chaining value for the next block.
            int next0 = cipherText[blockIndex];
            int next1 = cipherText[blockIndex + 1];
            int next2 = cipherText[blockIndex + 2];
            int next3 = cipherText[blockIndex + 3];
            cipherText[blockIndex + 1] = next3;
            cipherText[blockIndex + 3] = next1;
            int[] w = key.decKeys;
            int[] t0 = AesKey.td0;
            int[] t1 = AesKey.td1;
            int[] t2 = AesKey.td2;
            int[] t3 = AesKey.td3;
            int[] inv = AesKey.invSBox;
            int c0 = cipherText[blockIndex] ^ w[0];
            int c1 = cipherText[blockIndex + 1] ^ w[1];
            int c2 = cipherText[blockIndex + 2] ^ w[2];
            int c3 = cipherText[blockIndex + 3] ^ w[3];
            int rounds = key.rounds;
            int r = 1;
            int t = 4;
            // Runs rounds - 1 table-driven inverse rounds, each using the next four key words.
            // With a 16-byte key rounds is 10, so the body runs 9 times and t moves from 4 to 40.
            if (1 < rounds) {
               do {
                  int t0a = t0[c0 >>> 24 & 255] ^ t1[c1 >>> 16 & 255] ^ t2[c2 >>> 8 & 255] ^ t3[c3 >>> 0 & 255] ^ w[t++];
                  int t1a = t0[c1 >>> 24 & 255] ^ t1[c2 >>> 16 & 255] ^ t2[c3 >>> 8 & 255] ^ t3[c0 >>> 0 & 255] ^ w[t++];
                  int t2a = t0[c2 >>> 24 & 255] ^ t1[c3 >>> 16 & 255] ^ t2[c0 >>> 8 & 255] ^ t3[c1 >>> 0 & 255] ^ w[t++];
                  int t3a = t0[c3 >>> 24 & 255] ^ t1[c0 >>> 16 & 255] ^ t2[c1 >>> 8 & 255] ^ t3[c2 >>> 0 & 255] ^ w[t++];
                  ++r;
                  c0 = t0a;
                  c1 = t1a;
                  c2 = t2a;
                  c3 = t3a;
               } while(r < rounds);
            }

            // The final round uses the inverse S-box alone, with no column mixing, then adds key
            // words w[t]..w[t+3]; for 10 rounds these are words 40 to 43 of 44.
            int out0 = inv[c0 >>> 24 & 255] << 24 | inv[c1 >>> 16 & 255] << 16 | inv[c2 >>> 8 & 255] << 8 | inv[c3 >>> 0 & 255];
            int out1 = inv[c1 >>> 24 & 255] << 24 | inv[c2 >>> 16 & 255] << 16 | inv[c3 >>> 8 & 255] << 8 | inv[c0 >>> 0 & 255];
            int out2 = inv[c2 >>> 24 & 255] << 24 | inv[c3 >>> 16 & 255] << 16 | inv[c0 >>> 8 & 255] << 8 | inv[c1 >>> 0 & 255];
            int out3 = inv[c3 >>> 24 & 255] << 24 | inv[c0 >>> 16 & 255] << 16 | inv[c1 >>> 8 & 255] << 8 | inv[c2 >>> 0 & 255];
            int keyIndex = t + 1;
            cipherText[blockIndex] = out0 ^ w[t];
            cipherText[blockIndex + 1] = out1 ^ w[keyIndex++];
            cipherText[blockIndex + 2] = out2 ^ w[keyIndex++];
            cipherText[blockIndex + 3] = out3 ^ w[keyIndex];
            int swap = cipherText[blockIndex + 1];
            cipherText[blockIndex + 1] = cipherText[blockIndex + 3];
            cipherText[blockIndex + 3] = swap;
            // CBC step: XOR with the previous stored ciphertext block, or with the IV for the
            // first block.
            cipherText[blockIndex] ^= prev0;
            cipherText[blockIndex + 1] ^= prev1;
            cipherText[blockIndex + 2] ^= prev2;
            cipherText[blockIndex + 3] ^= prev3;
            if (blockIndex == lastIndex) {
               break;
            }

            blockIndex += step;
            prev0 = next0;
            prev1 = next1;
            prev2 = next2;
            prev3 = next3;
         }
      }

      int plainTextSize = cipherText.length * 4;
      byte[] bytes = new byte[plainTextSize];
      int index = 0;

      for(int word : cipherText) {
         bytes[index++] = (byte)(word >> 24 & 255);
         bytes[index++] = (byte)(word >> 16 & 255);
         bytes[index++] = (byte)(word >> 8 & 255);
         bytes[index++] = (byte)(word >> 0 & 255);
      }

      switch (mode) {
         case NoPadding:
            return bytes;
         case PKCS7Padding:
         case ANSIX923Padding:
         case ISO10126Padding: {
            // All three modes record the pad length in the final byte, and that many bytes are
            // cut, so 32 bytes ending in 0x05 yield 27. The pad bytes themselves are not checked,
            // and with empty data the index -1 throws.
            int unpaddedSize = plainTextSize - (bytes[plainTextSize - 1] & 255);
            byte[] newArray = new byte[unpaddedSize];
            System.arraycopy(bytes, 0, newArray, 0, unpaddedSize);
            return newArray;
         }
         case ZeroPadding: {
            int zeroCount = 0;

            // Counts trailing zero bytes and stops at index 0, so an all-zero result becomes
            // empty. A plaintext that really ends in zeros loses them too: 41 00 00 gives 41.
            for(int i = plainTextSize - 1; i > -1 && bytes[i] == 0; --i) {
               ++zeroCount;
            }

            int unpaddedSize = plainTextSize - zeroCount;
            byte[] newArray = new byte[unpaddedSize];
            System.arraycopy(bytes, 0, newArray, 0, unpaddedSize);
            return newArray;
         }
         default:
            // Raised for any mode not handled above.
            throw new NoWhenBranchMatchedException();
      }
   }
}
